package tiantian.xiaoshuo1.ldb;

/**
 * Database helper slot of KLLDocUtil, whose labels are fixed in code.
 */
public class KLLDBHelper {
}
