// Stand-in for MagicIndicator's IPagerIndicator under the name the app imports it by (indicator.PagerIndicatorListener).
// MagicIndicator is not served by the Maven registry; this is the same interface, so an implementer is an IPagerIndicator.
package indicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface PagerIndicatorListener extends IPagerIndicator {
}
