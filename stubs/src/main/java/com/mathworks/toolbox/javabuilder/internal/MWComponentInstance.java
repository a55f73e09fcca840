// Stand-in for MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** Base of a component's class: holds the MCR that runs its functions. */
public abstract class MWComponentInstance<T> implements Disposable {
    /** The MCR that runs this component's functions. */
    protected final MWMCR fMCR;

    /** @param mcr the MCR that runs this component's functions */
    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    /** {@inheritDoc} */
    @Override
    public void dispose() {
        fMCR.dispose();
    }
}
