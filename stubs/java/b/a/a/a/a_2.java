// Stand-in for the obfuscated name of org.apache.commons.io.FilenameUtils: hands on to the served class.
package b.a.a.a;

import org.apache.commons.io.FilenameUtils;

public class a_2 {
    public static String c(String fileName) { return FilenameUtils.getExtension(fileName); }
}
