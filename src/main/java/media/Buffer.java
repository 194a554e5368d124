/*
 * An empty interface in package media that declares no methods or constants.
 */
package media;

public interface Buffer {
}
