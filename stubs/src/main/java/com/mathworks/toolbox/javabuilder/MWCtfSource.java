// Stand-in for MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's archive, {@code <componentName>.ctf}, is read from. */
public interface MWCtfSource {
    /** Opens the archive; throws, naming where it looked, if there is none. */
    InputStream open(String componentName) throws IOException;
}
