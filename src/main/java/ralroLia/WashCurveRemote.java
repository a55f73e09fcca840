package ralroLia;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface to the washabilityCurve MATLAB function.
 */
public interface WashCurveRemote extends Poolable {

    /**
     * Provides an interface for the washabilityCurve MATLAB function in which the rhs arguments to the function are passed as Object subclasses
     * and the output arguments are returned as a Object[].
     * 
     * @param nargout
     * Number of outputs to the washabilityCurve MATLAB function.
     * @param rhs
     * The inputs to the washabilityCurve MATLAB function.
     * @return
     * An array of length nargout containing the output arguments from the washabilityCurve function.
     */
    public Object[] washabilityCurve(int nargout, Object... rhs) throws RemoteException;

    /** {@inheritDoc} */
    public void dispose() throws RemoteException;
}
