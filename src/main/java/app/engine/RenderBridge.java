/*
 * Declares a rendering bridge that starts, updates output and effect buffers, reports to a
 * listener and hands out stages and buffers.
 */
package app.engine;

import media.Buffer;
import media.Surface;

public interface RenderBridge {

    void start();

    void update(Buffer output, Buffer fx);

    void setListener(RenderListener listener);

    RenderStage createSession(Buffer output);
    Buffer lookup(Surface filter);

    void release(Surface filter);
}
