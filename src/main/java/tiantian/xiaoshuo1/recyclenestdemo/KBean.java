package tiantian.xiaoshuo1.recyclenestdemo;

/**
 * Data slot of KMainActivity, which shows the network list directly.
 */
public class KBean {
}
