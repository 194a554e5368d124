/*
 * An empty interface in package output that declares no methods or constants.
 */
package output;

public interface Snapshot {
}
