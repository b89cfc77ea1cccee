/*
 * Event name and two player names, with null-safe value equality and hashing over all three. Board
 * creates one per game, and its clone shares the same object.
 */
package go.engine;

import java.io.Serializable;
import java.util.Objects;

public final class GameInfo implements Serializable {
    public String event;
    public String playerOne;
    public String playerTwo;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameInfo.class != obj.getClass()) {
            return false;
        }
        GameInfo gameInfo = (GameInfo) obj;
        return Objects.equals(this.playerOne, gameInfo.playerOne) && Objects.equals(this.playerTwo, gameInfo.playerTwo) && Objects.equals(this.event, gameInfo.event);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.playerOne, this.playerTwo, this.event);
    }
}
