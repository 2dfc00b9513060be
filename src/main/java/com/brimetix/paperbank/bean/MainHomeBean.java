/*
 * Models one response whose data is a list of HomeData. Each HomeData groups delivery totals, a
 * ranking entry, cabin devices with per-bin details, news items, a recovery string and map, and a
 * user profile with its level list. Data nests one way, from the outer list down into static
 * nested classes. Each of these only stores values: getters return fields unchanged and setters
 * overwrite them. Several toString methods mask or leave out fields, so their output is not a full
 * dump of the object.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainHomeBean extends BaseResponse {

  @SerializedName("data")
  private List<HomeData> data;

  public List<HomeData> getData() {
    return data;
  }

  public void setData(List<HomeData> data) {
    this.data = data;
  }

  /**
   * Delegates to List.toString, which calls HomeData.toString on each element; a null list prints
   * as data=null.
   */
  @Override
  public String toString() {
    return "MainHomeBean{" +
            "data=" + data +
            '}';
  }

  /**
   * Static nested and Serializable. Serializing one writes every nested bean and list it
   * references, so each list assigned here must be a serializable implementation.
   */
  public static class HomeData implements Serializable {
    private List<AppNewsItem> appNews;
    private DeliveryBean delivery;
    /**
     * A null value and an empty list are distinct states, and callers iterating devices must
     * handle both.
     */
    private List<CabinDevice> device;
    private RankingBean ranking;
    private RecoverMapBean recoverMap;
    /**
     * recovery is a plain String while recoverMap holds a structured RecoverMapBean. The class
     * keeps both and derives neither from the other.
     */
    private String recovery;
    private UserBean user;

    public List<AppNewsItem> getAppNews() {
      return appNews;
    }

    public DeliveryBean getDelivery() {
      return delivery;
    }

    public List<CabinDevice> getDevice() {
      return device;
    }

    public RankingBean getRanking() {
      return ranking;
    }

    public RecoverMapBean getRecoverMap() {
      return recoverMap;
    }

    public String getRecovery() {
      return recovery;
    }

    public UserBean getUser() {
      return user;
    }

    public void setAppNews(List<AppNewsItem> appNews) {
      this.appNews = appNews;
    }

    public void setDelivery(DeliveryBean delivery) {
      this.delivery = delivery;
    }

    public void setDevice(List<CabinDevice> device) {
      this.device = device;
    }

    public void setRanking(RankingBean ranking) {
      this.ranking = ranking;
    }

    public void setRecoverMap(RecoverMapBean recoverMap) {
      this.recoverMap = recoverMap;
    }

    public void setRecovery(String recovery) {
      this.recovery = recovery;
    }

    public void setUser(UserBean user) {
      this.user = user;
    }

    /**
     * Prints delivery, user, ranking, device and appNews under the label DataBean. recoverMap and
     * recovery are not included, so they never appear in this output.
     */
    @Override
    public String toString() {
      return "DataBean{" +
              "delivery=" + delivery +
              ", user=" + user +
              ", ranking=" + ranking +
              ", device=" + device +
              ", appNews=" + appNews +
              '}';
    }

    /**
     * All four fields are Strings, so point and extraPoint arrive unparsed and must be converted
     * before any arithmetic. An empty value would fail in a call such as Integer.parseInt with
     * NumberFormatException.
     */
    public static class RecoverMapBean implements Serializable {
      /**
       * 积分
       */
      private String extraPoint;
      private String id;
      private String point;
      private String time;

      public String getExtraPoint() {
        return extraPoint;
      }

      public String getId() {
        return id;
      }

      public String getPoint() {
        return point;
      }

      public String getTime() {
        return time;
      }

      public void setExtraPoint(String extraPoint) {
        this.extraPoint = extraPoint;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setPoint(String point) {
        this.point = point;
      }

      public void setTime(String time) {
        this.time = time;
      }
    }

    /**
     * count is a primitive int and reads 0 when unset, while earnings, point and weight are boxed
     * and stay null when unset. Assigning a boxed getter result to a primitive unboxes it and
     * throws NullPointerException on null, so callers must check first.
     */
    public static class DeliveryBean implements Serializable {

      private int count;// 投递次数
      private Float earnings;// 收益
      private Integer point;// 积分
      private Integer weight;// 重量

      public int getCount() {
        return count;
      }

      public Float getEarnings() {
        return earnings;
      }

      public Integer getPoint() {
        return point;
      }

      public Integer getWeight() {
        return weight;
      }

      public void setCount(int count) {
        this.count = count;
      }

      public void setEarnings(Float earnings) {
        this.earnings = earnings;
      }

      public void setPoint(Integer point) {
        this.point = point;
      }

      public void setWeight(Integer weight) {
        this.weight = weight;
      }

      /**
       * Output order differs from declaration order. earnings prints through Float.toString, so
       * 12.5f shows as 12.5, and any null boxed field shows as null.
       */
      @Override
      public String toString() {
        return "DeliveryBean{" +
                "earnings=" + earnings +
                ", count=" + count +
                ", weight=" + weight +
                ", point=" + point +
                '}';
      }
    }

    /**
     * Unlike DeliveryBean, every numeric field here is primitive, so missing values read as 0 or
     * 0.0 rather than null. disparityPoint and weight are doubles while point and deliveryCount
     * are ints. No toString is overridden, so HomeData.toString prints this bean in the Object
     * form of class name and hash code.
     */
    public static class RankingBean implements Serializable {

      private int deliveryCount;
      private double disparityPoint;
      private String headImageUrl;
      private int point;
      private int ranking;
      private String userName;
      private double weight;

      public int getDeliveryCount() {
        return deliveryCount;
      }

      public double getDisparityPoint() {
        return disparityPoint;
      }

      public String getHeadImageUrl() {
        return headImageUrl;
      }

      public int getPoint() {
        return point;
      }

      public int getRanking() {
        return ranking;
      }

      public String getUserName() {
        return userName;
      }

      public double getWeight() {
        return weight;
      }

      public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
      }

      public void setDisparityPoint(double disparityPoint) {
        this.disparityPoint = disparityPoint;
      }

      public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
      }

      public void setPoint(int point) {
        this.point = point;
      }

      public void setRanking(int ranking) {
        this.ranking = ranking;
      }

      public void setUserName(String userName) {
        this.userName = userName;
      }

      public void setWeight(double weight) {
        this.weight = weight;
      }
    }

    /**
     * Nearly every field, including profits, levels and dates, is a String. Only needEnergy is an
     * int, and levelInfoList holds the structured level entries.
     */
    public static class UserBean implements Serializable {


      private String birthday;
      private String calculationFormula;
      private String createTime;
      private String currentLevel;
      private String currentProfit;// 当前收益
      private String email;// 邮箱地址
      private String expectLevel;
      private String headImageUrl;
      private String id;
      private String idNumber;
      private String inviter;
      private String name;
      private String nickName;
      private String registerTime;// 注册时间
      private String sex;
      private String type;
      private String userName;
      private String userPassword;
      private String validDate;
      private String updateTime;
      private String levelName;
      private String additionalProfit;
      private String address;
      private int needEnergy;
      private String source;
      /**
       * Null until set, so callers must handle both null and empty before indexing into it.
       */
      private List<LevelInfoBean> levelInfoList;


      public String getAdditionalProfit() {
        return additionalProfit;
      }

      public String getAddress() {
        return address;
      }

      public String getBirthday() {
        return birthday;
      }

      public String getCalculationFormula() {
        return calculationFormula;
      }

      public String getCreateTime() {
        return createTime;
      }

      public String getCurrentLevel() {
        return currentLevel;
      }

      public String getCurrentProfit() {
        return currentProfit;
      }

      public String getEmail() {
        return email;
      }

      public String getExpectLevel() {
        return expectLevel;
      }

      public String getHeadImageUrl() {
        return headImageUrl;
      }

      public String getId() {
        return id;
      }

      public String getIdNumber() {
        return idNumber;
      }

      public String getInviter() {
        return inviter;
      }

      public List<LevelInfoBean> getLevelInfoList() {
        return levelInfoList;
      }

      public String getLevelName() {
        return levelName;
      }

      public String getName() {
        return name;
      }

      public int getNeedEnergy() {
        return needEnergy;
      }

      public String getNickName() {
        return nickName;
      }

      public String getRegisterTime() {
        return registerTime;
      }

      public String getSex() {
        return sex;
      }

      public String getSource() {
        return source;
      }

      public String getType() {
        return type;
      }

      public String getUpdateTime() {
        return updateTime;
      }

      public String getUserName() {
        return userName;
      }

      public String getUserPassword() {
        return userPassword;
      }

      public String getValidDate() {
        return validDate;
      }

      public void setAdditionalProfit(String additionalProfit) {
        this.additionalProfit = additionalProfit;
      }

      public void setAddress(String address) {
        this.address = address;
      }

      public void setBirthday(String birthday) {
        this.birthday = birthday;
      }

      public void setCalculationFormula(String calculationFormula) {
        this.calculationFormula = calculationFormula;
      }

      public void setCreateTime(String createTime) {
        this.createTime = createTime;
      }

      public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
      }

      public void setCurrentProfit(String currentProfit) {
        this.currentProfit = currentProfit;
      }

      public void setEmail(String email) {
        this.email = email;
      }

      public void setExpectLevel(String expectLevel) {
        this.expectLevel = expectLevel;
      }

      public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
      }

      public void setInviter(String inviter) {
        this.inviter = inviter;
      }

      public void setLevelInfoList(List<LevelInfoBean> levelInfoList) {
        this.levelInfoList = levelInfoList;
      }

      public void setLevelName(String levelName) {
        this.levelName = levelName;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setNeedEnergy(int needEnergy) {
        this.needEnergy = needEnergy;
      }

      public void setNickName(String nickName) {
        this.nickName = nickName;
      }

      public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
      }

      public void setSex(String sex) {
        this.sex = sex;
      }

      public void setSource(String source) {
        this.source = source;
      }

      public void setType(String type) {
        this.type = type;
      }

      public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
      }

      public void setUserName(String userName) {
        this.userName = userName;
      }

      public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
      }

      public void setValidDate(String validDate) {
        this.validDate = validDate;
      }


      /**
       * Prints all twenty-six fields but masks userPassword and idNumber. A password of abc prints
       * as userPassword='***', and a null prints as userPassword='null', so only the presence of a
       * value shows. createTime is printed under the key time.
       */
      @Override
      public String toString() {
        return "UserBean{" +
                "birthday='" + birthday + '\'' +
                ", needEnergy=" + needEnergy +
                ", nickName='" + nickName + '\'' +
                ", source='" + source + '\'' +
                ", additionalProfit='" + additionalProfit + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", sex='" + sex + '\'' +
                ", levelName='" + levelName + '\'' +
                ", calculationFormula='" + calculationFormula + '\'' +
                ", inviter='" + inviter + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", userPassword='" + (userPassword == null ? null : "***") + '\'' +
                ", id='" + id + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", email='" + email + '\'' +
                ", idNumber='" + (idNumber == null ? null : "***") + '\'' +
                ", currentProfit='" + currentProfit + '\'' +
                ", validDate='" + validDate + '\'' +
                ", time='" + createTime + '\'' +
                ", headImageUrl='" + headImageUrl + '\'' +
                ", userName='" + userName + '\'' +
                ", currentLevel='" + currentLevel + '\'' +
                ", address='" + address + '\'' +
                ", expectLevel='" + expectLevel + '\'' +
                ", levelInfoList=" + levelInfoList +
                '}';
      }

      /**
       * Every field except levelTitle is a primitive int, so an unset value reads 0. needPoint,
       * currentPoint, nextPoint, rewardPoint and bonusPoint are stored side by side and nothing is
       * computed from them. Any progress figure, such as the gap between currentPoint and
       * nextPoint, must be derived by the caller.
       */
      public static class LevelInfoBean implements Serializable {

        private int needPoint;
        private int levelId;
        private int rewardPoint;
        private int currentPoint;
        private int bonusPoint;
        private int nextPoint;
        private String levelTitle;

        public int getNeedPoint() {
          return needPoint;
        }

        public int getLevelId() {
          return levelId;
        }

        public int getBonusPoint() {
          return bonusPoint;
        }

        public int getNextPoint() {
          return nextPoint;
        }

        public int getCurrentPoint() {
          return currentPoint;
        }

        public void setRewardPoint(int rewardPoint) {
          this.rewardPoint = rewardPoint;
        }

        public int getRewardPoint() {
          return rewardPoint;
        }

        public void setCurrentPoint(int currentPoint) {
          this.currentPoint = currentPoint;
        }

        public String getLevelTitle() {
          return levelTitle;
        }

        public void setNeedPoint(int needPoint) {
          this.needPoint = needPoint;
        }

        public void setLevelId(int levelId) {
          this.levelId = levelId;
        }

        public void setBonusPoint(int bonusPoint) {
          this.bonusPoint = bonusPoint;
        }

        public void setNextPoint(int nextPoint) {
          this.nextPoint = nextPoint;
        }

        public void setLevelTitle(String levelTitle) {
          this.levelTitle = levelTitle;
        }
      }
    }

    /**
     * latitude and longitude are Strings and must be parsed before use as coordinates. motorState,
     * pailState and troubleState are ints whose meanings are not defined here. totalWeight is an
     * int while weight is a double, so only weight keeps fractions.
     */
    public static class CabinDevice implements Serializable {
      private String address;
      private String cityName;
      private String communityName;
      /**
       * Each DeviceDetail has its own pailState, troubleState and totalWeight. These are stored
       * apart from the device-level fields of the same names and are not kept in step by this
       * class.
       */
      private List<DeviceDetail> deviceDetail;
      private String districtCode;
      private String districtName;
      private String id;
      private String imei;
      private String latitude;
      private String longitude;
      private int motorState;
      private String outageStatus;
      private int pailState;
      private String provinceName;
      private int totalWeight;
      private int troubleState;
      private double weight;

      public String getAddress() {
        return address;
      }

      public String getCityName() {
        return cityName;
      }

      public String getCommunityName() {
        return communityName;
      }

      public List<DeviceDetail> getDeviceDetail() {
        return deviceDetail;
      }

      public String getDistrictCode() {
        return districtCode;
      }

      public String getDistrictName() {
        return districtName;
      }

      public String getId() {
        return id;
      }

      public String getImei() {
        return imei;
      }

      public String getLatitude() {
        return latitude;
      }

      public String getLongitude() {
        return longitude;
      }

      public int getMotorState() {
        return motorState;
      }

      public String getOutageStatus() {
        return outageStatus;
      }

      public int getPailState() {
        return pailState;
      }

      public String getProvinceName() {
        return provinceName;
      }

      public int getTotalWeight() {
        return totalWeight;
      }

      public int getTroubleState() {
        return troubleState;
      }

      public double getWeight() {
        return weight;
      }

      public void setAddress(String address) {
        this.address = address;
      }

      public void setCityName(String cityName) {
        this.cityName = cityName;
      }

      public void setCommunityName(String communityName) {
        this.communityName = communityName;
      }

      public void setDeviceDetail(List<DeviceDetail> deviceDetail) {
        this.deviceDetail = deviceDetail;
      }

      public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
      }

      public void setDistrictName(String districtName) {
        this.districtName = districtName;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setImei(String imei) {
        this.imei = imei;
      }

      public void setLatitude(String latitude) {
        this.latitude = latitude;
      }

      public void setLongitude(String longitude) {
        this.longitude = longitude;
      }

      public void setMotorState(int motorState) {
        this.motorState = motorState;
      }

      public void setOutageStatus(String outageStatus) {
        this.outageStatus = outageStatus;
      }

      public void setPailState(int pailState) {
        this.pailState = pailState;
      }

      public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
      }

      public void setTotalWeight(int totalWeight) {
        this.totalWeight = totalWeight;
      }

      public void setTroubleState(int troubleState) {
        this.troubleState = troubleState;
      }

      public void setWeight(double weight) {
        this.weight = weight;
      }

      /**
       * Printed under the label DeviceBean. communityName, outageStatus and deviceDetail are left
       * out, so per-bin entries never show in this output.
       */
      @Override
      public String toString() {
        return "DeviceBean{" +
                "id='" + id + '\'' +
                ", totalWeight=" + totalWeight +
                ", motorState=" + motorState +
                ", cityName='" + cityName + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", weight=" + weight +
                ", districtCode='" + districtCode + '\'' +
                ", address='" + address + '\'' +
                ", troubleState=" + troubleState +
                ", imei='" + imei + '\'' +
                ", pailState=" + pailState +
                ", provinceName='" + provinceName + '\'' +
                ", districtName='" + districtName + '\'' +
                '}';
      }
    }

    /**
     * Times, title, link and topPic are all raw Strings. The class does not check that startTime
     * precedes endTime or that url is well formed.
     */
    public static class AppNewsItem implements Serializable {

      private String startTime;// 开始时间
      private String endTime;// 结束时间
      private String title;// 标题
      private String url;// 链接
      private String topPic;

      public String getEndTime() {
        return endTime;
      }

      public String getStartTime() {
        return startTime;
      }

      public String getTitle() {
        return title;
      }

      public String getTopPic() {
        return topPic;
      }

      public String getUrl() {
        return url;
      }

      public void setEndTime(String endTime) {
        this.endTime = endTime;
      }

      public void setStartTime(String startTime) {
        this.startTime = startTime;
      }

      public void setTitle(String title) {
        this.title = title;
      }

      public void setTopPic(String topPic) {
        this.topPic = topPic;
      }

      public void setUrl(String url) {
        this.url = url;
      }

      /**
       * Printed under the label AppNewsBean with all five fields included. A null value appears as
       * 'null' inside the quotes.
       */
      @Override
      public String toString() {
        return "AppNewsBean{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", topPic='" + topPic + '\'' +
                '}';
      }
    }

    /**
     * money and surplusWeight are doubles while totalWeight is an int, so a remaining weight such
     * as 2.5 keeps its fraction but the total cannot. paperType is an int code whose values are
     * not defined here.
     */
    public static class DeviceDetail implements Serializable {

      private double money;
      private int pailState;
      private int paperType;
      private double surplusWeight;
      private int totalWeight;
      private int troubleState;

      public double getMoney() {
        return money;
      }

      public int getPailState() {
        return pailState;
      }

      public int getPaperType() {
        return paperType;
      }

      public double getSurplusWeight() {
        return surplusWeight;
      }

      public int getTotalWeight() {
        return totalWeight;
      }

      public int getTroubleState() {
        return troubleState;
      }

      public void setMoney(double money) {
        this.money = money;
      }

      public void setPailState(int pailState) {
        this.pailState = pailState;
      }

      public void setPaperType(int paperType) {
        this.paperType = paperType;
      }

      public void setSurplusWeight(double surplusWeight) {
        this.surplusWeight = surplusWeight;
      }

      public void setTotalWeight(int totalWeight) {
        this.totalWeight = totalWeight;
      }

      public void setTroubleState(int troubleState) {
        this.troubleState = troubleState;
      }


      /**
       * surplusWeight is not printed. The label is deviceDetail, matching the list field name in
       * CabinDevice rather than this class name.
       */
      @Override
      public String toString() {
        return "deviceDetail{" +
                "troubleState=" + troubleState +
                ", paperType=" + paperType +
                ", money=" + money +
                ", totalWeight=" + totalWeight +
                ", pailState=" + pailState +
                '}';
      }
    }

  }
}
