package tiantian.xiaoshuo1.linterfaces;

/*
可以用作判断是否继承于此接口
 */
public interface KLLBaseInterface {
}
