package y5;

public class a_2 {
}
