package y5;

/**
 * Stand-in for the GPU renderer's blend variant of the overlay filter (y5.c_2). Not rebuilt: it
 * blends nothing.
 */
public class b_2 extends c_2 {
}
