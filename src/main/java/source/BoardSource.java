package source;

/**
 * 带名字的棋盘来源：GoBoard 由它和一条消息构造时取它的边长与名字
 * (a named board source; GoBoard's message constructors read its size and payload)
 */
public interface BoardSource {
    int size();

    /** 名字（GoBoard.toString 在尖括号里打印） */
    Object payload();
}
