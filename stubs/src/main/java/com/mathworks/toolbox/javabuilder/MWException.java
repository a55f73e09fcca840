// Stand-in for MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder;

/** An error of a component or of its MATLAB code. */
public class MWException extends Exception {
    /** @param message what went wrong */
    public MWException(String message) {
        super(message);
    }
}
