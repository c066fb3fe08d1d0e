/*
 * Wraps a native serial-port protocol library, reached through JNA, for framing data exchanged
 * with a BLE device. init creates the single instance. Its constructor registers Java callbacks,
 * initializes the protocol and link objects into static fields, and starts a timer that calls
 * tick_update every 5 ms. getSendValue and sendData pack payloads into frames addressed from 0x04
 * to 0x03, while resolveC300Data pushes received bytes into the native FIFO and unpacks one
 * message. All of these lock the same instance, so the Java side runs at most one of packing,
 * parsing or ticking at a time.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;
import com.cynolix.smart.utils.UploadIconUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

public class C300iDataSend {
    /**
     * Native handles are created once in initJnaData and shared statically by every method.
     * Holding the callback struct in a static field keeps it and its callbacks reachable while
     * native code may call them.
     */
    static JnaBean$protocol_t protocol_t;
    static JnaBean$serialport_protocol_callback_t protocol_callback_t;
    static JnaBean$jalralor_link_t ble_jalralor_link_t;
    private static C300iDataSend ourInstance;
    private C300iDataSend() {
        initJnaData();
    }

    /**
     * Returns null until init has run.
     */
    public static C300iDataSend getInstance() {
        return ourInstance;
    }

    /**
     * Double-checked creation under the class lock; calls after the first do nothing.
     */
    public static void init(){
        if (ourInstance == null) {
            synchronized (C300iDataSend.class) {
                if (ourInstance == null) {
                    ourInstance = new C300iDataSend();
                }
            }
        }
    }

    /**
     * 初始化协议框架
     */
    void initJnaData(){
        /**
         * 初始化发送回调
         */
        JnaBean$serialport_send_data_callback sendCallback=new JnaBean$serialport_send_data_callback() {
            // Called by the native side with a frame to transmit; it reads data_size bytes from
            // the pointer and reports success with 0.
            @Override
            public int callback(Pointer data_ptr, short data_size) {
                //调用方 添加发送处理
                UploadIconUtilsKt.info("C300iDataSend","SendCallback: 调用发送回调函数成功 数据长度:"+data_size);
                byte[] res=data_ptr.getByteArray(0,data_size);
                return 0;
            }
        };
        ReentrantLock reentrantLock=new ReentrantLock();

        JnaBean$delay_callback delay_callback=new JnaBean$delay_callback(){

            // Native delay hook: each call blocks the calling thread about 5 ms and returns 0.
            @Override
            public int callback(Pointer dummy) throws InterruptedException {
                Thread.sleep(5);
                return 0;
            }
        };

        protocol_callback_t=new JnaBean$serialport_protocol_callback_t();
        // No mutex callbacks are passed to the native side; the Java methods below and the timer
        // task each lock this instance instead.
        protocol_callback_t.send_mutex_lock_callback_fun=null;
        protocol_callback_t.send_mutex_unlock_callback_fun=null;
        protocol_callback_t.parse_mutex_lock_callback_fun=null;
        protocol_callback_t.parse_mutex_unlock_callback_fun=null;
        protocol_callback_t.task_delay_callback_fun=delay_callback;
        protocol_callback_t.send_data_function=sendCallback;

        // The address argument 4 matches the src_addr used when packing messages below.
        protocol_t=JnaBean$mydll.INSTANCE.serialport_protocol_init((byte) 4,protocol_callback_t);
        if(protocol_t==null){
            UploadIconUtilsKt.info("C300iDataSend","initJnaData:"+"蓝牙协议初始化失败 ");
        }else{
            UploadIconUtilsKt.info("C300iDataSend","蓝牙协议初始化成功");
        }

        // The link is bound to the protocol object's native pointer, so it needs a non-null
        // protocol_t from the previous call.
        ble_jalralor_link_t=JnaBean$mydll.INSTANCE.jalralor_link_init(2,"app_ble",protocol_t.getPointer(),null,null);
        if(ble_jalralor_link_t==null){
            UploadIconUtilsKt.info("C300iDataSend","协议框架初始化失败");
        }else{
            UploadIconUtilsKt.info("C300iDataSend","协议框架初始化成功");
        }

        UploadIconUtilsKt.info("C300iDataSend","ble_jalralor_link_t 地址:"+ble_jalralor_link_t);
        UploadIconUtilsKt.info("C300iDataSend","当前地址:"+(int) ble_jalralor_link_t.p_protocol_t.src_addr);
        UploadIconUtilsKt.info("C300iDataSend","蓝牙实现版本为:"+ble_jalralor_link_t.interface_i.get_version.callback(ble_jalralor_link_t.getPointer()));
        UploadIconUtilsKt.info("C300iDataSend","蓝牙实现日期为:"+ble_jalralor_link_t.interface_i.get_imp_version.callback(ble_jalralor_link_t.getPointer()));

        /**
         * 间隔5ms执行一次tick_update
         */
        Timer timer = new Timer();
        // Runs on the Timer's own thread with no initial delay and a 5 ms period.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Locks the outer C300iDataSend instance, the same monitor the synchronized
                // methods hold, so a tick does not run in the middle of a pack or unpack.
                synchronized (C300iDataSend.this) {
                    IntByReference w= ble_jalralor_link_t.interface_i.tick_update.callback(ble_jalralor_link_t.getPointer());
                }
            }
        },0,5);
    }

    /**
     * One message struct reused by every pack call; the instance lock keeps one pack from
     * overwriting it while another is still being copied out.
     */
    static JnaBean$serialport_message_t msg1 = new JnaBean$serialport_message_t();

    /**
     * 获取需要下发的数据源
     * @param data
     * @return
     */
    public synchronized byte[] getSendValue(byte[] data){
        // Each frame goes from address 0x04 to 0x03; sendData uses the same pair.
        JnaBean$serialport_msg_addr_t.ByReference stMsgAddr = new JnaBean$serialport_msg_addr_t.ByReference();
        stMsgAddr.dest_addr = 0x03;
        stMsgAddr.src_addr = 0x04;
        // msg_pack fills msg1 and returns the frame length, which sizes the output array. The
        // payload length is narrowed to short, so it is only meaningful up to 32767 bytes.
        byte[] send_msg=new byte[ble_jalralor_link_t.interface_i.msg_pack.callback(ble_jalralor_link_t.getPointer(), stMsgAddr, data, (short) data.length, msg1)];
        // Copies the packed frame out of msg1 into send_msg.
        ble_jalralor_link_t.interface_i.msg_to_send_buffer.callback(ble_jalralor_link_t.getPointer(),msg1,send_msg);
        int res= ble_jalralor_link_t.interface_i.msg_nack_send.callback(ble_jalralor_link_t.getPointer(), msg1);
        // The frame is returned whether or not the no-ack send reports 0; only the log line
        // differs.
        if(res==0){
            UploadIconUtilsKt.info("C300iDataSend","1 非应答发送成功");
            return send_msg;
        }else{
            UploadIconUtilsKt.info("C300iDataSend","1 非应答发送失败");
            return send_msg;
        }
    }

    /**
     * 指定时间支持多条数据，需要按照顺序放入list
     * @param stateList
     * @return
     */
    public synchronized byte[] sendData(List<?> list){
        // Unchecked cast: an element that is not a byte[] fails with ClassCastException when read
        // in the loop.
        List<byte[]> stateList=(List<byte[]>) list;
        JnaBean$serialport_msg_addr_t.ByReference stMsgAddr = new JnaBean$serialport_msg_addr_t.ByReference();
        stMsgAddr.dest_addr = 0x03;
        stMsgAddr.src_addr = 0x04;
        ArrayList<byte[]> sendList=new ArrayList<>();
        int totalLength=0;
        // Frames are packed in list order. For two frames of 10 and 12 bytes, totalLength becomes
        // 22 and the second frame starts at offset 10 below; an empty list yields an empty array.
        for(int i=0;i<stateList.size();i++){
            short frameLength= ble_jalralor_link_t.interface_i.msg_pack.callback(ble_jalralor_link_t.getPointer(), stMsgAddr, stateList.get(i), (short) stateList.get(i).length, msg1);
            byte[] send_msg=new byte[frameLength];
            ble_jalralor_link_t.interface_i.msg_to_send_buffer.callback(ble_jalralor_link_t.getPointer(),msg1,send_msg);
            sendList.add(send_msg);
            totalLength=totalLength+frameLength;
        }

        int index=0;
        byte[] send_end=new byte[totalLength];
        for(int i=0;i<sendList.size();i++){
            byte[] frame=sendList.get(i);
            System.arraycopy(frame,0,send_end,index,frame.length);
            index=index+frame.length;
        }
        return send_end;
    }

    /**
     * 接收解析C300数据源
     * @param value
     * @return
     */
    public synchronized byte[] resolveC300Data(byte[] value){
        // The bytes are copied into native memory so fifo_in can read them.
        Pointer data_ptr0=new Memory(value.length);
        data_ptr0.write(0,value,0,value.length);
        int fifoResult=ble_jalralor_link_t.interface_i.fifo_in.callback(ble_jalralor_link_t.getPointer(),data_ptr0,(short)value.length);
        // poll runs whatever fifo_in returned; a result of 1 is only printed.
        ble_jalralor_link_t.interface_i.poll.callback(ble_jalralor_link_t.getPointer());
        if(fifoResult==0){

        }else if(fifoResult==1){
            System.out.println("1 入队失败");
        }
        JnaBean$serialport_message_t msg = new JnaBean$serialport_message_t();
        // Only one message is taken per call. Any get_msg result other than 0 is logged and leads
        // to a null return.
        int result=ble_jalralor_link_t.interface_i.get_msg.callback(ble_jalralor_link_t.getPointer(),msg);
        if(result==0){
            // msg.size() is the Java structure's native size and serves as the buffer bound.
            // msg_unpack writes the real payload length into length, and only that many bytes are
            // copied out.
            short size=(short)msg.size();

            byte[] data=new byte[size];
            ShortByReference length=new ShortByReference();
            JnaBean$serialport_msg_addr_t.ByReference stMsgAddr = new JnaBean$serialport_msg_addr_t.ByReference();
            ble_jalralor_link_t.interface_i.msg_unpack.callback(ble_jalralor_link_t.getPointer(),msg,stMsgAddr,data,size,length);

            int len= length.getValue();
            byte[] res=new byte[len];
            System.arraycopy(data,0,res,0,len);
            return res;
        }else{
            UploadIconUtilsKt.info("C300iDataSend","resolveBplusData: "+result);
        }
        return null;
    }



}
