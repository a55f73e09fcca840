// Stand-in for MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder.internal;

/** The name and number of outputs of a component's MATLAB function. */
public class MWFunctionSignature {
    /** The function's name. */
    public final String name;
    /** How many outputs it has. */
    public final int maxOutputs;

    /** Only the name and the number of outputs are used here. */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs, boolean hasVarargin) {
        this.name = name;
        this.maxOutputs = maxOutputs;
    }
}
