package mb.NotePad;

import android.net.Uri;

import com.valtedor.camera.tl.p000;

/**
 * The notes of the dealer's registration provider. The provider belongs to the dealer's
 * registration app, not to this one.
 */
public final class NotePad {
	public static final class Notes {
		public static final Uri CONTENT_URI = Uri.parse("content://" + p000.Def_New_Reg_AUTHORITY
				+ "/notes");
	}
}
