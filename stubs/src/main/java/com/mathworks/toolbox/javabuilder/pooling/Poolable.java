// Stand-in for MATLAB Runtime's Java library.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/** A component interface that may be served remotely. */
public interface Poolable extends Remote {
}
