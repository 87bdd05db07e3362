/*
 * Builds every server address once, when the class is first initialized, by appending a path name
 * to BASE_URL. Callers read these fields directly, and none is recomputed later.
 */
package com.garrolia.exquitfarm.config;

/**
 * The server's addresses. BASE_URL comes from the system property "exquitfarm.server" (default: this
 * machine); every other address is BASE_URL + its name, except update, which GetAppVersionReq prefixes.
 */
public class Url {
    public static final String BASE_URL = System.getProperty("exquitfarm.server", "http://127.0.0.1:8080/");

    /**
     * update is the only field here that is a compile-time constant, so its value is copied into
     * classes that use it when they are compiled. The others, built from BASE_URL, are read at run
     * time.
     */
    public static final String update = "update";
    public static final String login = BASE_URL + "login";
    public static final String getCode = BASE_URL + "getCode";
    public static final String register = BASE_URL + "register";
    public static final String modifyPass = BASE_URL + "modifyPass";
    public static final String queryUserInfo = BASE_URL + "queryUserInfo";
    public static final String updateUserInfo = BASE_URL + "updateUserInfo";
    public static final String uploadFile = BASE_URL + "uploadFile";
    /**
     * Names are appended exactly as spelled, so changing a name here changes the address
     * requested, and it must stay in step with the server's path.
     */
    public static final String queryProvice = BASE_URL + "queryProvice";
    public static final String queryCity = BASE_URL + "queryCity";
    public static final String queryArea = BASE_URL + "queryArea";
    public static final String suggestionBack = BASE_URL + "suggestionBack";
    public static final String contactUs = BASE_URL + "contactUs";
    public static final String pointRecord = BASE_URL + "pointRecord";
    public static final String pointRule = BASE_URL + "pointRule";
    public static final String questionList = BASE_URL + "questionList";
    public static final String myReplyList = BASE_URL + "myReplyList";
    public static final String expertList = BASE_URL + "expertList";
    public static final String expertDetail = BASE_URL + "expertDetail";
    public static final String expertQuestion = BASE_URL + "expertQuestion";
    public static final String attention = BASE_URL + "attention";
    public static final String questionDetail = BASE_URL + "questionDetail";
    public static final String questionComment = BASE_URL + "questionComment";
    public static final String addPraise = BASE_URL + "addPraise";
    public static final String addQuestion = BASE_URL + "addQuestion";
    public static final String addQuestionComment = BASE_URL + "addQuestionComment";
    public static final String getInfoList = BASE_URL + "getInfoList";
    public static final String getInfoDetail = BASE_URL + "getInfoDetail";
    public static final String getInfoComment = BASE_URL + "getInfoComment";
    public static final String addInfoComment = BASE_URL + "addInfoComment";
    public static final String share = BASE_URL + "share";
    public static final String farmnSituationList = BASE_URL + "farmnSituationList";
    public static final String fieldList = BASE_URL + "fieldList";
    public static final String getProduce = BASE_URL + "getProduce";
    public static final String addProduce = BASE_URL + "addProduce";
    public static final String farmOneLevel = BASE_URL + "farmOneLevel";
    public static final String farmTwoLevel = BASE_URL + "farmTwoLevel";
    public static final String processList = BASE_URL + "processList";
    public static final String produceSign = BASE_URL + "produceSign";
    public static final String produceSignRecord = BASE_URL + "produceSignRecord";
    public static final String produceRecord = BASE_URL + "produceRecord";
    public static final String producePlan = BASE_URL + "producePlan";
    public static final String producePlanX = BASE_URL + "producePlanX";
    public static final String cameraList = BASE_URL + "cameraList";
    public static final String sensorList = BASE_URL + "sensorList";
    public static final String messageList = BASE_URL + "messageList";
    public static final String clearMessage = BASE_URL + "clearMessage";
    /**
     * Adding an endpoint means one more BASE_URL + name line, and its value is fixed at class
     * initialization like the rest.
     */
    public static final String applyOrder = BASE_URL + "applyOrder";
}
