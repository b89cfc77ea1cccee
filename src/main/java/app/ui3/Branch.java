/*
 * An immutable value pairing an SgfNode2 with a display label, compared and hashed by both fields.
 */
package app.ui3;

import kotlin.jvm.internal.Intrinsics;
import sgf.SgfNode2;

public final class Branch {
  public final SgfNode2 node;
  public final String label;
  
  public Branch(SgfNode2 node, String label) {
    this.node = node;
    this.label = label;
  }
  
  public String toString() {
    return "Branch(node=" + this.node + ", label=" + this.label + ')';
  }
  
  /**
   * Example: hash = node.hashCode() * 31 + label.hashCode(). Both fields must be non-null here,
   * unlike in equals.
   */
  public int hashCode() {
    int nodeHash = this.node.hashCode();
    return nodeHash * 31 + this.label.hashCode();
  }
  
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof Branch))
      return false;
    
    Branch branch = (Branch) other;
    // Intrinsics.areEqual is null-safe, so two branches with null nodes still compare equal.
    if (!Intrinsics.areEqual(this.node, branch.node)) {
      return false;
    } else if (!Intrinsics.areEqual(this.label, branch.label)) {
      return false;
    } else {
      return true;
    }
  }
}
