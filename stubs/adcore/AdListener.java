// Stands in for the mobile-ads SDK's ad listener. No ad events are ever sent to it.
package adcore;

public abstract class AdListener {
}
