/*
 * Stand-in for the obfuscated name android.support.v4.view.da: the support library's (23.1.1)
 * ViewPager.OnPageChangeListener under its obfuscated method names; each real callback is handed on
 * to the method that stands for it.
 */
package android.support.v4.view;

public interface da extends ViewPager.OnPageChangeListener {

    /** onPageSelected */
    void a(int position);

    /** onPageScrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** onPageScrollStateChanged */
    void b(int state);

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }
}
