/*
 * Checks two pieces used with Firebase. The first is the user agent that DefaultUserAgentPublisher
 * builds from LibraryVersion components and from the global registrar. The second is reading a
 * RemoteMessage out of a parcel written in the SafeParcel layout.
 */
package com.zaltedex.daily_current_gk;

import android.os.Bundle;
import android.os.Parcel;

import app.listeners.DefaultUserAgentPublisher;
import app.listeners.GlobalLibraryVersionRegistrar;
import app.listeners.LibraryVersion;
import app.listeners.LibraryVersionComponent;
import app.listeners.UserAgentPublisher;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.RemoteMessageCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    static String userAgent() {
        // A runtime with a direct executor, no registrars, two version components and the
        // publisher. The publisher joins the versions as name/version, separated by spaces.
        ComponentRuntime container = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                LibraryVersionComponent.create("x", "1"), LibraryVersionComponent.create("y", "2"), DefaultUserAgentPublisher.component());
        return container.get(UserAgentPublisher.class).getUserAgent();
    }

    @Test
    public void userAgentListsTheContainerVersionsThenTheGlobalOnes() {
        assertEquals("x/1 y/2", userAgent());
        LibraryVersion global = LibraryVersion.create("z", "3");
        GlobalLibraryVersionRegistrar.getInstance().getRegisteredVersions().add(global);
        try {
            assertEquals("x/1 y/2 z/3", userAgent());
        } finally {
            // The global registrar's set is shared across the process, so z is removed here to
            // keep "x/1 y/2" for other tests.
            GlobalLibraryVersionRegistrar.getInstance().getRegisteredVersions().remove(global);
        }
    }

    @Test
    public void messageFromParcelTakesTheBundleOfField2() {
        Bundle data = new Bundle();
        data.putString("title", "Exam dates");
        Parcel parcel = Parcel.obtain();
        // Writes fields 1 to 3 under one object header. The creator must take field 2's bundle as
        // the message data and skip the others.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "sender", false);
        SafeParcelWriter.writeBundle(parcel, 2, data, false);
        SafeParcelWriter.writeLong(parcel, 3, 42);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);

        RemoteMessage message = new RemoteMessageCreator().createFromParcel(parcel);
        assertEquals("Exam dates", message.getData().get("title"));
        // The reader must stop exactly where the writer ended, having consumed field 3 as well.
        assertEquals(end, parcel.dataPosition());
        parcel.recycle();
    }
}
