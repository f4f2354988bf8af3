package mb.NotePad;

import android.database.Cursor;

/** The registration query's result: p000.Get_Cursour fills it and CheckNote reads it. */
public class NotePadProvider {
	public static Cursor cur;
}
