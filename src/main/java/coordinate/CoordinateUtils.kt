package coordinate

import app.imageutil.BoardCoords
import go.engine.BoardPoint
import sgf.SgfNode2

object CoordinateUtils {
    /** The point of an SGF move ("dd") on a board of the size; a pass ("" or "tt") is the unset point. */
    @JvmStatic
    fun parse(coordinate: String, size: Int): BoardPoint =
        if (coordinate.length < 2) BoardCoords.unsetSize()
        else BoardCoords.parseSize(SgfNode2.parseCoordinate(coordinate), size)
}
