/*
 * An empty interface; implementing it requires no methods.
 */
package app.engine;

public interface RenderListener {
}
