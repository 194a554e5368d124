package y5;

/**
 * Stand-in for the GPU image renderer's plain filter, the base of the other filters. The renderer
 * is not rebuilt here: this filter holds no shader and changes no pixels.
 */
public class a_2 {
}
