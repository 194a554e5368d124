package y5;

public class b_2 extends c_2 {
}
