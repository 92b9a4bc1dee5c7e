package tiantian.xiaoshuo1.lfragment;

/**
 * Adapter slot of KLLHomeTabFragment, whose grids use the other adapters.
 */
public class KLLOGridViewAdapter {
}
