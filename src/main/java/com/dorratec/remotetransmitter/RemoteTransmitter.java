/*
 * Decodes incoming UDP datagrams into typed remote messages and dispatches them. onReceive reads
 * the proto type and the header kind from the raw bytes, notifies the after-receive hook, and
 * parses the bytes into the message class for that type. It then wraps the result with the sender
 * host and hands it to either a per-call consumer or the registered OnRemoteReceiveCallback. Both
 * callbacks are plain fields set through their setters and may be null.
 */
package com.dorratec.remotetransmitter;

import com.dorratec.remoteprotocol.constant.ProtoType;
import com.dorratec.remoteprotocol.data.IRemoteData;
import com.dorratec.remoteprotocol.head.Header;
import com.dorratec.remoteprotocol.head.NotifyHeader;
import com.dorratec.remoteprotocol.head.ReplyHeader;
import com.dorratec.remoteprotocol.message.RemoteConnectMessage;
import com.dorratec.remoteprotocol.message.RemoteDeviceInfoMessage;
import com.dorratec.remoteprotocol.message.RemoteEventMessage;
import com.dorratec.remoteprotocol.message.RemoteHeartbeatMessage;
import com.dorratec.remoteprotocol.message.RemoteSimpleMessage;
import com.dorratec.remoteprotocol.message.RemoteStateInfoMessage;
import com.dorratec.remoteprotocol.util.RemoteProtocols;
import com.dorratec.remotetransmitter.callback.OnAfterReceiveCallback;
import com.dorratec.remotetransmitter.callback.OnRemoteReceiveCallback;
import com.dorratec.zysocket.udp.message.UdpMessageData;

import java.util.function.Consumer;

public class RemoteTransmitter {
    private OnRemoteReceiveCallback mCallback;
    private OnAfterReceiveCallback mOnAfterReceiveCallback;

    public void setOnRemoteCallback(OnRemoteReceiveCallback callback) {
        this.mCallback = callback;
    }

    public void setOnAfterReceiveCallback(OnAfterReceiveCallback onAfterReceiveCallback) {
        this.mOnAfterReceiveCallback = onAfterReceiveCallback;
    }

    /**
     * Dispatches only to the registered callback, since no consumer is given.
     */
    public void onReceive(UdpMessageData data) {
        onReceive(data, null);
    }

    public <T extends IRemoteData, X extends RemoteSimpleMessage<T>> void onReceive(UdpMessageData data, Consumer<RemoteReceiveData<T, X>> consumer) {
        byte[] bytes = data.getData();
        ProtoType protoType = RemoteProtocols.generateProtoType(bytes);

        // Notify is tested before reply, so bytes flagged as both get a NotifyHeader; any other
        // bytes get a plain Header.
        Header header = null;
        if (RemoteProtocols.isNotifyMessage(bytes)) {
            header = new NotifyHeader();
        } else if (RemoteProtocols.isReplayMessage(bytes)) {
            header = new ReplyHeader();
        } else {
            header = new Header();
        }

        // Runs for every datagram before parsing, including datagrams of an unhandled type or ones
        // that fail to parse.
        if (mOnAfterReceiveCallback != null) {
            mOnAfterReceiveCallback.afterReceive(data);
        }

        // Types without a case here are dropped with no callback, and so is any message whose
        // parseFrom returns false.
        switch (protoType) {
            case EVENT: {
                RemoteEventMessage eventMessage = new RemoteEventMessage(header);
                if (eventMessage.parseFrom(bytes)) {
                    // The host is taken from the datagram so that a reply can be addressed back to
                    // the sender.
                    RemoteReceiveData callback = new RemoteReceiveData<>(eventMessage, data);
                    // A non-null consumer takes priority and the registered callback is then
                    // skipped, so at most one of them sees each parsed message; with both null the
                    // message is discarded.
                    if (consumer != null) {
                        // The cast is unchecked, so the consumer must accept whatever message type
                        // arrived, whatever T and X the caller declared.
                        consumer.accept((RemoteReceiveData<T, X>) callback);
                    } else if (mCallback != null) {
                        mCallback.onEventDataReceive(callback);
                    }
                }
                break;
            }
            case STATE_INFO: {
                RemoteStateInfoMessage stateInfoMessage = new RemoteStateInfoMessage(header);
                if (stateInfoMessage.parseFrom(bytes)) {
                    RemoteReceiveData callback = new RemoteReceiveData<>(stateInfoMessage, data);
                    if (consumer != null) {
                        consumer.accept((RemoteReceiveData<T, X>) callback);
                    } else if (mCallback != null) {
                        mCallback.onStateInfoDataReceive(callback);
                    }
                }
                break;
            }
            case DEVICE_INFO: {
                RemoteDeviceInfoMessage deviceInfoMessage = new RemoteDeviceInfoMessage(header);
                if (deviceInfoMessage.parseFrom(bytes)) {
                    RemoteReceiveData callback = new RemoteReceiveData<>(deviceInfoMessage, data);
                    if (consumer != null) {
                        consumer.accept((RemoteReceiveData<T, X>) callback);
                    } else if (mCallback != null) {
                        mCallback.onDeviceInfoDataReceive(callback);
                    }
                }
                break;
            }
            case CONNECT: {
                RemoteConnectMessage connectMessage = new RemoteConnectMessage(header);
                if (connectMessage.parseFrom(bytes)) {
                    RemoteReceiveData callback = new RemoteReceiveData<>(connectMessage, data);
                    if (consumer != null) {
                        consumer.accept((RemoteReceiveData<T, X>) callback);
                    } else if (mCallback != null) {
                        mCallback.onConnectDataReceive(callback);
                    }
                }
                break;
            }
            case HEARTBEAT: {
                RemoteHeartbeatMessage heartbeatMessage = new RemoteHeartbeatMessage(header);
                RemoteReceiveData callback = new RemoteReceiveData<>(heartbeatMessage, data);
                if (heartbeatMessage.parseFrom(bytes)) {
                    if (consumer != null) {
                        consumer.accept((RemoteReceiveData<T, X>) callback);
                    } else if (mCallback != null) {
                        mCallback.onHeartbeatInfoDataReceive(callback);
                    }
                }
                break;
            }
        }
    }
}
