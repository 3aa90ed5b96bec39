/*
 * Fragment that adds no behavior beyond what BaseFragment already provides.
 */
package pl.prilatro.obvolor.portal.fragments;

public class TopSpecerSection extends BaseFragment {
    @Override
    public void onStart() {
        super.onStart();
    }
}
