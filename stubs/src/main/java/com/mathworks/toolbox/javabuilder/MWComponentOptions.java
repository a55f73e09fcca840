// Stand-in for MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder;

/** Where a component's archive comes from and where it is extracted. */
public class MWComponentOptions {
    private MWCtfSource fSource;
    private MWCtfExtractLocation fExtractLocation;

    /** @param options an MWCtfExtractLocation and/or an MWCtfSource */
    public MWComponentOptions(Object[] options) {
        for (Object o : options) {
            if (o instanceof MWCtfSource) {
                fSource = (MWCtfSource) o;
            } else if (o instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) o;
            }
        }
    }

    /** @param other the options to copy */
    public MWComponentOptions(MWComponentOptions other) {
        fSource = other.fSource;
        fExtractLocation = other.fExtractLocation;
    }

    /** @return the archive's source, or null */
    public MWCtfSource getCtfSource() {
        return fSource;
    }

    /** @param source the archive's source */
    public void setCtfSource(MWCtfSource source) {
        fSource = source;
    }

    /** @return the extract location, or null */
    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }
}
