// Stand-in for android.support.v4.content.FileProvider of support-v4 24.2.1 (multipicker's AMPFileProvider extends it and
// calls getUriForFile; no registry serves it): the androidx FileProvider under the old name.
package android.support.v4.content;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class FileProvider extends androidx.core.content.FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return androidx.core.content.FileProvider.getUriForFile(context, authority, file);
    }
}
