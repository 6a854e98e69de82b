/*
 * Holds transaction records as a list of orders and a summed amount, all kept as strings except
 * the int txnState. OrderInfo flattens itself into an Android Parcel and rebuilds from one, so an
 * order can travel in an Intent. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order and with the same types. CREATOR is what the framework calls to rebuild
 * an order.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 交易记录：订单列表和交易总金额（分）。OrderInfo 为 Parcelable，交给详情页显示
 */
public class TransactionRecordBean {

    public List<OrderInfo> orderList;
    /**
     * A string, not a number, so any formatting from cents is up to the reader.
     */
    public String txnAmountSum;

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public String getTxnAmountSum() {
        return txnAmountSum;
    }

    /**
     * 交易状态 txnState：1/2 处理中，3/4 成功，10/11 失败，12 取消，13 失效；金额单位为分
     */
    public static class OrderInfo implements Parcelable {
        public String orderNo;
        public String createTime;
        public String operationTime;
        public String payeeMobile;
        public String txnAmount;
        public String txnSelAmt;
        public String sumTxnFee;
        public String txnShortCardNo;
        public String filterPayeeCardId;
        /**
         * Changing its type means changing both readInt and writeInt.
         */
        public int txnState;
        public String txnType;
        public String txnTypeEnum;
        public String settleType;
        public String voucherFee;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public String getPayeeMobile() {
            return payeeMobile;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getTxnSelAmt() {
            return txnSelAmt;
        }

        public String getSumTxnFee() {
            return sumTxnFee;
        }

        public String getTxnShortCardNo() {
            return txnShortCardNo;
        }

        public String getFilterPayeeCardId() {
            return filterPayeeCardId;
        }

        public int getTxnState() {
            return txnState;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getTxnTypeEnum() {
            return txnTypeEnum;
        }

        public String getSettleType() {
            return settleType;
        }

        public String getVoucherFee() {
            return voucherFee;
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-arg one.
         */
        public OrderInfo() {
        }

        public OrderInfo(Parcel in) {
            // 读取顺序与 writeToParcel 一致
            orderNo = in.readString();
            createTime = in.readString();
            operationTime = in.readString();
            payeeMobile = in.readString();
            txnAmount = in.readString();
            txnSelAmt = in.readString();
            sumTxnFee = in.readString();
            txnShortCardNo = in.readString();
            filterPayeeCardId = in.readString();
            // The tenth of fourteen values and the only int; reading a string here would misalign
            // it and every later field.
            txnState = in.readInt();
            txnType = in.readString();
            txnTypeEnum = in.readString();
            settleType = in.readString();
            voucherFee = in.readString();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special contents are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A new field must be appended here and read at the same point in the Parcel
            // constructor.
            dest.writeString(orderNo);
            dest.writeString(createTime);
            dest.writeString(operationTime);
            dest.writeString(payeeMobile);
            dest.writeString(txnAmount);
            dest.writeString(txnSelAmt);
            dest.writeString(sumTxnFee);
            dest.writeString(txnShortCardNo);
            dest.writeString(filterPayeeCardId);
            dest.writeInt(txnState);
            dest.writeString(txnType);
            dest.writeString(txnTypeEnum);
            dest.writeString(settleType);
            dest.writeString(voucherFee);
        }

        /**
         * Parcelable needs this public static field named CREATOR; the framework finds it by name
         * when unparcelling orders.
         */
        public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
            @Override
            public OrderInfo createFromParcel(Parcel source) {
                return new OrderInfo(source);
            }

            @Override
            public OrderInfo[] newArray(int size) {
                // Used when an array of orders is unparcelled.
                return new OrderInfo[size];
            }
        };
    }
}
