// Stand-in for butterknife.Unbinder (AAR-only library): undoes what a ViewBinding set.
package butterknife;

public interface Unbinder {

    // Returned by ButterKnife.bind for a target that has no ViewBinding
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };

    void unbind();
}
