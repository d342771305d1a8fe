/*
 * Single-method contract that turns a string into a File.
 */
package filesystem;

import java.io.File;

public interface FileResolver {
    File resolveFile(String str);
}
