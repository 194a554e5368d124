// Stands in for the mobile-ads SDK's ad format. It carries nothing.
package e3;

public class b_2 {
}
