// Stands in for the mobile-ads SDK's request record: it keeps only the request id it is given.
package l3;

public class u2_2 {

    private final String requestId;

    public u2_2(String requestId) {
        this.requestId = requestId;
    }

    public String a() {
        return requestId;
    }
}
