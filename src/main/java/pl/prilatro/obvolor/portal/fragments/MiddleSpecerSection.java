/*
 * A BaseFragment subclass whose only override just calls super.onStart.
 */
package pl.prilatro.obvolor.portal.fragments;

public class MiddleSpecerSection extends BaseFragment {
    @Override
    public void onStart() {
        super.onStart();
    }
}
