/*
 * Pairs two stored objects with a kind and uses them in two ways. apply compiles the pending SQL
 * on the given database, binds its arguments in list order and returns what the stored mapper
 * produces from the bound program; kind plays no part there. invoke forwards query, mapper and its
 * argument to one of two static calls, picked by kind.
 */
package app.callback;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;

public final class StatementBinder implements Function, com.applovin.exoplayer2.l.p.a_2 {

    public final int kind;
    /**
     * Cast to PendingStatement in apply and to a different type in invoke, so which method works
     * depends on what was stored.
     */
    public final Object query;
    public final Object mapper;

    public StatementBinder(final Object query, final Object mapper, final int kind) {
        this.kind = kind;
        this.query = query;
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object db) {
        final DelegatingHelper.PendingStatement query = (DelegatingHelper.PendingStatement)this.query;
        final Function mapper = (Function)this.mapper;

        // Example: bindArgs [5L, null, "a"] binds long 5 at index 1, NULL at 2 and "a" at 3.
        final SupportSQLiteProgram program = ((SupportSQLiteDatabase) db).compileStatement(query.sql);
        // Bind indexes are 1-based.
        for(int i = 0; i < query.bindArgs.size(); ++i) {
            final Object arg = query.bindArgs.get(i);
            if(arg == null) {
                program.bindNull(i + 1);
            }
            else if(arg instanceof Long) {
                program.bindLong(i + 1, (Long)arg);
            }
            else if(arg instanceof Double) {
                program.bindDouble(i + 1, (Double)arg);
            }
            else if(arg instanceof String) {
                program.bindString(i + 1, ((String)arg));
            }
            else if(arg instanceof byte[]) {
                program.bindBlob(i + 1, ((byte[])arg));
            }
        }

        return mapper.apply(program);

    }

    @Override
    public void invoke(Object o){

        // Kind 1 casts mapper to c.e and calls H; every other kind casts it to m.o_2 and calls w.
        switch (this.kind) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                com.applovin.exoplayer2.a.a_2.w(((com.applovin.exoplayer2.a.b_2.a_2)this.query), (com.applovin.exoplayer2.m.o_2)this.mapper, (com.applovin.exoplayer2.a.b_2)o);
                break;
            case 1:
                com.applovin.exoplayer2.a.a_2.H(((com.applovin.exoplayer2.a.b_2.a_2)this.query), (com.applovin.exoplayer2.c.e)this.mapper, (com.applovin.exoplayer2.a.b_2)o);
                break;

            default:
                com.applovin.exoplayer2.a.a_2.w(((com.applovin.exoplayer2.a.b_2.a_2)this.query), (com.applovin.exoplayer2.m.o_2)this.mapper, (com.applovin.exoplayer2.a.b_2)o);
                break;
        }
    }

}
