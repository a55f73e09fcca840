package ralroLia;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MATLAB Compiler SDK wrapper for the <code>washabilityCurve</code> MATLAB function.
 */
public class WashCurve extends MWComponentInstance<WashCurve> {
    /**
     * Keep track of all the live component instances created in this session.
     */
    private static final Set<Disposable> sInstances = new HashSet<>();

    /**
     * Signature of the washabilityCurve MATLAB function: 2 outputs, 5 inputs.
     */
    private static final MWFunctionSignature sWashabilityCurveSignature = new MWFunctionSignature(2, false, "washabilityCurve", 5, false);

    /**
     * Internal constructor used by all other constructors
     *
     * @param mwmcr this component's corresponding MCR
     * @throws MWException if a mathworks component-specific error has occurred
     */
    private WashCurve(MWMCR mwmcr)
        throws MWException {
        super(mwmcr);
        // Registration locks on the class rather than the instance, because the set is static and
        // is also changed by dispose and disposeAllInstances.
        synchronized (WashCurve.class) {
            // The instance is registered only after super succeeds. If the MCR cannot be attached,
            // the constructor throws and nothing is left in the set.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the WashCurve class.
     *
     * @throws MWException if a mathworks component-specific error has occurred
     */
    public WashCurve()
        throws MWException {
        this(WashabilityCurve20230915MCRFactory.newInstance());
    }

    /**Internal utility method used to set CtfPath
     *
     */
    private static MWComponentOptions getPathToComponentOptions(String path) {
        // The same path serves as both the extract location and the CTF source. Because a source
        // is set, the factory's class-loader default does not apply.
        return new MWComponentOptions(new Object [] { new MWCtfExtractLocation(path), new MWCtfDirectorySource(path) });
    }

    /**
     * Constructs a new instance of the WashCurve class using the CTF found at the given location.
     *
     * @param component_ctf_root Path of the CTF root directory.
     * @throws MWException if a mathworks component-specific error has occurred
     */
    public WashCurve(String component_ctf_root) throws MWException {
        this(WashabilityCurve20230915MCRFactory.newInstance(getPathToComponentOptions(component_ctf_root)));
    }

    /**
     * Constructs a new instance of the WashCurve class with the given component options.
     *
     * @param opts options for specifying the path to the CTF
     * @throws MWException if a mathworks component-specific error has occurred
     */
    public WashCurve(MWComponentOptions opts) throws MWException {
        this(WashabilityCurve20230915MCRFactory.newInstance(opts));
    }


    /** {@inheritDoc} */
    @Override
    public void dispose() {
        try {
            // The finally block removes the instance from the set even when super.dispose throws,
            // so a failed dispose does not leave a stale entry.
            super.dispose();
        } finally {
            synchronized (WashCurve.class) {
                sInstances.remove(this);
            } 
        }
    }
  
    /**
     * Runs the washabilityCurve MATLAB function with the command-line arguments.
     */
    public static void main(final String[] args) {
        try {
            // This MCR is separate from any WashCurve instance and is never registered in
            // sInstances, so disposeAllInstances does not reach it.
            MWMCR mcr = WashabilityCurve20230915MCRFactory.newInstance();
            mcr.runMain(sWashabilityCurveSignature, args);
            // Dispose runs only on success. If runMain throws, the MCR is left undisposed and the
            // error is just printed.
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Closes and disposes synchronously all instances of this class that have been created
     * in this instance of the JVM.
     */
    public static void disposeAllInstances() {
        synchronized (WashCurve.class) {
            // Iterate over a copy: dispose() removes the instance from sInstances.
            for (Disposable i : new HashSet<>(sInstances)) {
                i.dispose();
            }
            // This clear removes entries left behind if some dispose call threw before reaching
            // its own removal.
            sInstances.clear();
        }
    }

    /**
    * Provides the interface for calling the <code>washabilityCurve</code> MATLAB function where the lhs arguments are of type
    * <code>List</code> and the rhs arguments are of type <code>List</code>.
    *
    * @param lhs Receives the outputs of the <code>washabilityCurve</code> MATLAB function.
    * @param rhs The inputs to the <code>washabilityCurve</code> MATLAB function.
    * @throws MWException An error has occurred during the function call.
    */
    public void washabilityCurve(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sWashabilityCurveSignature);
    }

    /**
    * Provides the standard interface for calling the <code>washabilityCurve</code> MATLAB function with the 
    * lhs and rhs arguments packaged as <code>Object[]</code>.
    *
    * @param lhs Receives the outputs of the <code>washabilityCurve</code> MATLAB function.
    * @param rhs The inputs to the <code>washabilityCurve</code> MATLAB function.
    * @throws MWException An error has occurred during the function call.
    */
    public void washabilityCurve(Object[] lhs, Object[] rhs) throws MWException {
        // The List views write straight through to the caller's arrays, so outputs land in lhs
        // without copying back. Arrays.asList views are fixed-size, so lhs must already have room
        // for every output.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), 
                    sWashabilityCurveSignature);
    }

    /**
    * Provides an interface for the <code>washabilityCurve</code> MATLAB function in which the 
    * rhs arguments to the function are passed as <code>Object</code> subclasses and the output 
    * arguments are returned as a <code>Object[]</code>.
    *
    * @param nargout Number of outputs to the <code>washabilityCurve</code> MATLAB function.
    * @param rhs The inputs to the <code>washabilityCurve</code> MATLAB function.
    * @return Array of length <code>nargout</code> containing the output arguments from the <code>washabilityCurve</code> function.
    * @throws MWException An error has occurred during the function call.
    */
    public Object[] washabilityCurve(int nargout, Object... rhs) throws MWException {
        // nargout sets the exact number of outputs requested. A value of 0 gives an empty result,
        // and a negative value throws before MATLAB is called.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, 
                                       sWashabilityCurveSignature), 
                    sWashabilityCurveSignature);
        // The outputs are filled into lhs through the list view that wraps it.
        return lhs;
    }
}
