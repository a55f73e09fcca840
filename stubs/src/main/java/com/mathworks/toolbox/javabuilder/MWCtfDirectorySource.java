// Stand-in for MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** Reads the archive from a folder. */
public class MWCtfDirectorySource implements MWCtfSource {
    private final String fDir;

    /** @param dir the folder holding the archive */
    public MWCtfDirectorySource(String dir) {
        fDir = dir;
    }

    /** {@inheritDoc} */
    @Override
    public InputStream open(String componentName) throws FileNotFoundException {
        return new FileInputStream(new File(fDir, componentName + ".ctf"));
    }
}
