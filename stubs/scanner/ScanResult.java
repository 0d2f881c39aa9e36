// Stand-in for the ZXing scan result (library not served here): the text read from a code.
package scanner;

public class ScanResult {

    private final String text;

    public ScanResult(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
