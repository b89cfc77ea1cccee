/*
 * One class serving three roles, chosen by the constructor, with the four fields reinterpreted by
 * each role. With no arguments, target is a ConfigStore mapping each node to a list of its
 * dependencies, and visit() sorts nodes topologically by depth-first search. With a Gn, the public
 * fields target, kind and extra must hold a Context, a String and an AdRequestInfo before build().
 * build() passes each to Format.checkSet and then creates a Vn. With an RI, Yg and AdFormat, h()
 * shows an ad through the Yg adapter, picking the call by format ordinal.
 */
package app.ui;

import app.adformat.AdFormat;
import app.ads.AdRequestInfo;
import app.ads.InfoBarSegment;
import app.collection.ConfigStore;
import app.util2.Format;
import app.wrapper.ContextUtils;

import android.content.Context;

import com.google.android.gms.internal.ads.Au;
import com.google.android.gms.internal.ads.Gn;
import com.google.android.gms.internal.ads.RI;
import com.google.android.gms.internal.ads.Vn;
import com.google.android.gms.internal.ads.XG;
import com.google.android.gms.internal.ads.Yg;
import com.google.android.gms.internal.ads.as;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.zu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraph implements Au {
    public final Object owner;
    public Object target;
    public Serializable kind;
    public Object extra;

    public DependencyGraph(RI ri, Yg yg, AdFormat format) {
        this.extra = null;
        this.owner = ri;
        this.target = yg;
        this.kind = format;
    }

    public DependencyGraph() {
        this.owner = new XG(10);
        this.target = new ConfigStore();
        this.kind = new ArrayList();
        this.extra = new HashSet();
    }

    /**
     * arrayList is both the output order and the set of finished nodes; hashSet holds the nodes on
     * the current path. With a -> [b] and b -> [c], visiting a appends c, b, a.
     */
    public final void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Finished nodes are skipped, so a shared dependency appears only once.
        if (arrayList.contains(obj)) {
            return;
        }
        // Meeting a node that is still on the current path means the graph has a cycle.
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        // A node with no entry in the store has no dependencies.
        ArrayList arrayList2 = (ArrayList) ((ConfigStore) this.target).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Leaves the path before being appended, so later paths that reach this node treat it as
        // finished.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public final Vn build() {
        Format.checkSet(Context.class, (Context) this.target);
        Format.checkSet(String.class, (String) this.kind);
        Format.checkSet(AdRequestInfo.class, (AdRequestInfo) this.extra);
        return new Vn((Gn) this.owner, (Context) this.target, (String) this.kind, (AdRequestInfo) this.extra);
    }

    public DependencyGraph(Gn gn) {
        this.owner = gn;
    }

    @Override // com.google.android.gms.internal.ads.Au
    public final void h(boolean z, Context activity, as callback) throws zu {
        boolean shown;
        // Any throwable from the adapter call is wrapped in zu; a false result also ends in zu
        // below.
        try {
            // Ordinal 1 uses W, 2 uses V2 and 5 uses a2.
            int ordinal = ((AdFormat) this.kind).ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    shown = ((Yg) this.target).V2(new ContextUtils(activity));
                } else {
                    // other formats cannot be shown by this adapter
                    shown = ordinal == 5 && ((Yg) this.target).a2(new ContextUtils(activity));
                }
            } else {
                shown = ((Yg) this.target).W(new ContextUtils(activity));
            }
        } catch (Throwable th) {
            throw new zu(th);
        }
        if (!shown) {
            throw new zu("Adapter failed to show.");
        }
        // After a successful show, d() runs only when extra has been set, the jb.l1 flag is false
        // and the owner's Y is 2.
        if (((ds) this.extra) != null && !((Boolean) InfoBarSegment.current.flags.get(jb.l1)).booleanValue() && ((RI) this.owner).Y == 2) {
            ((ds) this.extra).d();
        }
    }
}
