/*
 * Declares a render stage that can be reset and yields a snapshot result.
 */
package app.engine;

import output.Snapshot;

public interface RenderStage {

    void reset();

    Snapshot getResult();
}
