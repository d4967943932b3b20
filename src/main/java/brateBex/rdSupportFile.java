package brateBex;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Support files (style sheets, scripts) of the web application. */
public final class rdSupportFile {
    private rdSupportFile() {
    }

    /** The web path of a support file named without a folder: under _SupportFiles when it is there. */
    public static String getRelativeWebPath(String sFile, String sPhysicalPath, int nOptions) {
        return Files.exists(Paths.get(sPhysicalPath, "_SupportFiles", sFile)) ? "_SupportFiles/" + sFile : sFile;
    }
}
