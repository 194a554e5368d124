// Stands in for the mobile-ads SDK's ad request. It carries no targeting; a gives the request
// itself as what the loader takes.
package e3;

public class f_2 {

    public Object a() {
        return this;
    }
}
