// Stand-in for Luban CompressionPredicate (not served): which paths are to be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
