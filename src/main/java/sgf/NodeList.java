/*
 * A plain ArrayList of SgfNode2 under its own final type, adding no members.
 */
package sgf;

import java.util.ArrayList;

public final class NodeList extends ArrayList<SgfNode2> {

}
