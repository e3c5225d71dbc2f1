package com.zaltedex.daily_current_gk;

import android.os.Bundle;
import android.os.Parcel;

import app.listeners.c_2;
import app.listeners.d;
import app.listeners.e;
import app.listeners.f;
import app.listeners.g;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.RemoteMessageCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    static String userAgent() {
        c.c.c.b.f container = new c.c.c.b.f(Arrays.asList(f.a("x", "1"), f.a("y", "2"), c_2.b()));
        Set<g> publishers = container.d(g.class);
        return publishers.iterator().next().a();
    }

    @Test
    public void userAgentListsTheContainerVersionsThenTheGlobalOnes() {
        assertEquals("x/1 y/2", userAgent());
        e global = e.a("z", "3");
        d.a().b().add(global);
        try {
            assertEquals("x/1 y/2 z/3", userAgent());
        } finally {
            d.a().b().remove(global);
        }
    }

    @Test
    public void messageFromParcelTakesTheBundleOfField2() {
        Bundle data = new Bundle();
        data.putString("title", "Exam dates");
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "sender", false);
        SafeParcelWriter.writeBundle(parcel, 2, data, false);
        SafeParcelWriter.writeLong(parcel, 3, 42);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);

        RemoteMessage message = new RemoteMessageCreator().createFromParcel(parcel);
        assertEquals("Exam dates", message.getData().get("title"));
        assertEquals(end, parcel.dataPosition());
        parcel.recycle();
    }
}
