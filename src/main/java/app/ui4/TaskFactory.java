/*
 * Assembles a d6.e_2 from the request, the component looked up by d6.f_2.class, that component's
 * executor, and RequestOptions built from request.b().
 */
package app.ui4;

import java.util.concurrent.Executor;

public abstract class TaskFactory {
    public static d6.e_2 createRequest(e6.a_2 request) {
        d6.f_2 component = (d6.f_2) X5.f_2.c().a(d6.f_2.class);
        D.V factory = component.a;
        return new d6.e_2((d6.a_2) factory.o0(request), (Executor) component.b.a.get(),
                RequestOptions.from(request.b()), request);
    }
}
